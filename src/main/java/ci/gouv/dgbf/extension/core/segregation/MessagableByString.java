/*
 * A type that can be given a text message.
 */
package ci.gouv.dgbf.extension.core.segregation;

public interface MessagableByString {
    void setMessage(String message);
}
