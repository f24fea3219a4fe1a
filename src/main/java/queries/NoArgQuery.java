package queries;

/** The DAOs' pooled queries under the name the voter DAO calls them (QueryHelper). */
public class NoArgQuery extends QueryHelper {
}
