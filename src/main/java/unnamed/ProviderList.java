/*
 * Holds a fixed array of providers, keeping the varargs array as given.
 */
package unnamed;

public final class ProviderList {
    public final Provider[] providers;

    public ProviderList(Provider... providerArr) {
        this.providers = providerArr;
    }
}
