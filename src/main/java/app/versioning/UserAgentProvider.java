package app.versioning;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class UserAgentProvider implements UserAgentSource {

    public final String baseUserAgent;
    public final LibrarySet libraries;

    /**
     * The base libraries are formatted once here; later changes to that set are not reflected.
     */
    public UserAgentProvider(Set<Library> baseLibraries, LibrarySet libraries) {
        this.baseUserAgent = formatLibraries(baseLibraries);
        this.libraries = libraries;
    }

    /**
     * Joins entries as "name/version" with single spaces and no trailing space, e.g. "a/1.0 b/2";
     * an empty set gives "". Order is the set's iteration order.
     */
    public static String formatLibraries(Set<Library> libraries) {
        StringBuilder sb = new StringBuilder();
        final Iterator<Library> iterator = libraries.iterator();
        while (iterator.hasNext()) {
            Library library = iterator.next();
            sb.append(library.getLibraryName()).append('/').append(library.getVersion());
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getUserAgent() {
        final Set<Library> libraries;
        // Reads go through the set's own monitor.
        synchronized (this.libraries.libraryVersions) {
            libraries = Collections.unmodifiableSet(this.libraries.libraryVersions);
        }
        // Without extra libraries the base string is returned as is, so no trailing space is
        // appended.
        if (libraries.isEmpty()) {
            return baseUserAgent;
        }
        final Set<Library> current;
        synchronized (this.libraries.libraryVersions) {
            current = Collections.unmodifiableSet(this.libraries.libraryVersions);
        }
        return baseUserAgent + ' ' + formatLibraries(current);
    }
}
