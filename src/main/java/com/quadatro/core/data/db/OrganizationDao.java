/*
 * Declares the Organization data contract on top of BaseDao: Single lookups by id list or parent
 * ids, plus insertAll and deleteAll.
 */
package com.quadatro.core.data.db;

import com.quadatro.core.data.model.Organization;
import io.reactivex.Single;

import java.util.List;

public interface OrganizationDao extends BaseDao<Organization> {
	Single<List<Organization>> observeByIdList(final List<Long> ids);

	Single<List<Organization>> observeByIds(List<Long> ids);

	Single<List<Organization>> observeByParentIds(final List<Long> ids);

	void deleteAll();

	void insertAll(List<Organization> organization);

	Single<List<Organization>> observeOrganizationsByIds(List<Long> ids);
}
