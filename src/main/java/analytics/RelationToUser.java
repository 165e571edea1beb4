/*
 * Relation constants, each holding the analytics string returned by getRelation; for example,
 * NON_FRIEND gives "Non-Friend".
 */
package analytics;

public enum RelationToUser {

    FRIEND("Friend"),
    LISTENER("Listener"),
    LISTENING("Listening"),
    NON_FRIEND("Non-Friend");

    private final String relation;

    RelationToUser(String relation) {
        this.relation = relation;
    }

    public final String getRelation() {
        return relation;
    }

}
