package app.versioning;

import android.content.Context;

import components.Container;
import components.InstanceFactory;

public final class LibraryVersionComponent implements InstanceFactory {
    public LibraryVersionComponent(String libraryName, LibraryVersionComponents.VersionProvider versionProvider) {
        this.libraryName = libraryName;
        this.versionProvider = versionProvider;
    }

    public final String libraryName;
    public final LibraryVersionComponents.VersionProvider versionProvider;

    /**
     * The version is resolved only when the container creates the instance. A null from the
     * provider makes LibraryVersion throw.
     */
    @Override
    public Object create(Container container) {
        Context context = container.get(Context.class);
        String version = versionProvider.getVersion(context);
        return new LibraryVersion(libraryName, version);
    }
}
