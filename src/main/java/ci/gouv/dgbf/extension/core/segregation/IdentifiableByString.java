/*
 * A type that can be given a single string identifier.
 */
package ci.gouv.dgbf.extension.core.segregation;

public interface IdentifiableByString {
    void setIdentifier(String identifier);
}
