// Stand-in for the AppSync API plugin (Amplify.API): a cloud database kept in memory that runs model mutations and queries.
package com.amplifyframework.api.aws;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLRequest;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.model.annotations.HasMany;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Items are kept as JSON, as the service keeps them, for the life of the process (one plugin per Application);
 * every answer is a new model object read from them, and a @HasMany field is filled with the stored items
 * whose associated field holds the model's id. Creating an id that exists, or updating or deleting one that
 * does not, answers with the service's error. Results are handed to the callbacks on the calling thread.
 */
public final class AWSApiPlugin {
    private static final Gson GSON = new Gson();

    private final Map<Class<?>, Map<String, JsonObject>> tables = new HashMap<>();

    public <R> void mutate(GraphQLRequest<R> request, Consumer<GraphQLResponse<R>> onResponse, Consumer<ApiException> onFailure) {
        run(request, onResponse, onFailure);
    }

    public <R> void query(GraphQLRequest<R> request, Consumer<GraphQLResponse<R>> onResponse, Consumer<ApiException> onFailure) {
        run(request, onResponse, onFailure);
    }

    private <R> void run(GraphQLRequest<R> request, Consumer<GraphQLResponse<R>> onResponse, Consumer<ApiException> onFailure) {
        GraphQLResponse<R> response;
        try {
            // The request runs under one lock, and its callback is called before mutate or query
            // returns, while Amplify's plugin sends it over the network and calls back later from
            // another thread.
            synchronized (this) {
                response = execute(request);
            }
        } catch (RuntimeException e) {
            // e.g. a value that JSON cannot carry (NaN)
            onFailure.accept(new ApiException("The request could not be sent", e, "Check the model's values."));
            return;
        }
        onResponse.accept(response);
    }

    @SuppressWarnings("unchecked")
    private <R> GraphQLResponse<R> execute(GraphQLRequest<R> request) {
        Map<String, JsonObject> table = table(request.modelClass);
        JsonObject stored = table.get(request.id);
        boolean exists = stored != null;
        if (request.operation == GraphQLRequest.Operation.GET) {
            return new GraphQLResponse<>(exists ? (R) read(request.modelClass, request.id, stored) : null, Collections.emptyList());
        }
        // creating an id that exists, or changing one that does not
        if (exists == (request.operation == GraphQLRequest.Operation.CREATE)) {
            return new GraphQLResponse<>(null, Collections.singletonList(new GraphQLResponse.Error("The conditional request failed")));
        }
        if (request.operation == GraphQLRequest.Operation.DELETE) {
            table.remove(request.id);
        } else {
            stored = GSON.toJsonTree(request.model).getAsJsonObject();
            for (Field field : hasManyFields(request.modelClass)) {
                stored.remove(field.getName());
            }
            table.put(request.id, stored);
        }
        return new GraphQLResponse<>((R) read(request.modelClass, request.id, stored), Collections.emptyList());
    }

    private Object read(Class<?> modelClass, String id, JsonObject stored) {
        JsonObject item = stored.deepCopy();
        for (Field field : hasManyFields(modelClass)) {
            HasMany hasMany = field.getAnnotation(HasMany.class);
            JsonArray associated = new JsonArray();
            for (JsonObject other : table(hasMany.type()).values()) {
                if (new JsonPrimitive(id).equals(other.get(hasMany.associatedWith()))) {
                    associated.add(other);
                }
            }
            item.add(field.getName(), associated);
        }
        return GSON.fromJson(item, modelClass);
    }

    private Map<String, JsonObject> table(Class<?> modelClass) {
        return tables.computeIfAbsent(modelClass, c -> new LinkedHashMap<>());
    }

    private static List<Field> hasManyFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (field.isAnnotationPresent(HasMany.class)) {
                fields.add(field);
            }
        }
        return fields;
    }
}
