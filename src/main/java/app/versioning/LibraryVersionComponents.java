package app.versioning;

import android.content.Context;

import components.Registration;
import components.Requirement;

import factories.ValueFactory;

public final class LibraryVersionComponents {

    public interface VersionProvider<T> {
        String getVersion(Context context);
    }

    /**
     * Declares Context as a required dependency so the container can supply it to the factory's
     * create call.
     */
    public static Registration<?> fromContext(String libraryName, VersionProvider<Context> versionProvider) {
        Registration.Builder builder = Registration.builder(Library.class);
        builder.type = 1;
        builder.add(Requirement.required(Context.class));
        builder.factory = new LibraryVersionComponent(libraryName, versionProvider);
        return builder.build();
    }

    /**
     * The LibraryVersion is built immediately, so a null name or version fails here at
     * registration rather than at lookup.
     */
    public static Registration<?> constant(String libraryName, String version) {
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        Registration.Builder builder = Registration.builder(Library.class);
        builder.type = 1;
        builder.factory = new ValueFactory(libraryVersion, 0);
        return builder.build();
    }
}
