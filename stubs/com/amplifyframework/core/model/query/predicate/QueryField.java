// Stand-in for Amplify v1's QueryField: a named field of a model, as the generated models declare them.
package com.amplifyframework.core.model.query.predicate;

/**
 * Has no comparison methods such as eq, unlike Amplify's QueryField, so it builds no query
 * predicates.
 */
public final class QueryField {
    private final String modelName;
    private final String fieldName;

    private QueryField(String modelName, String fieldName) {
        this.modelName = modelName;
        this.fieldName = fieldName;
    }

    public static QueryField field(String modelName, String fieldName) {
        return new QueryField(modelName, fieldName);
    }
}
