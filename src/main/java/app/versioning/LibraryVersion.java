package app.versioning;

/**
 * Value type for one library name and version; equals matches any Library with the same two
 * strings, not only this class.
 */
public final class LibraryVersion extends Library {
    public final String libraryName;
    public final String version;

    /**
     * Both fields are rejected when null so equals and hashCode can dereference them without
     * checks.
     */
    public LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public String getLibraryName() {
        return libraryName;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return androidx.activity.result.d_2.k(new StringBuilder("LibraryVersion{libraryName=").append(libraryName)
                .append(", version="), version, "}");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Library) {
            Library other = (Library) o;
            // Any other Library implementation must hash the same way for equal objects, or sets
            // mixing the two break.
            return libraryName.equals(other.getLibraryName()) && version.equals(other.getVersion());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Evaluates as ((name ^ 1000003) * 1000003) ^ version, since 0xf4243 is 1000003 and *
        // binds tighter than ^.
        return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
    }
}
