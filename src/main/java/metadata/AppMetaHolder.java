package metadata;

// Holds the app's meta-data Bundle.
public class AppMetaHolder {
    public Object metaData;
}
