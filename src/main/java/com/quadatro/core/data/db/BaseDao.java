/*
 * Write operations shared by DAOs, each taking any number of entities as varargs.
 */
package com.quadatro.core.data.db;

public interface BaseDao<T> {
    void insert(T... entities);
    void update(T... entities);
    void delete(T... entities);
}
