/*
 * Response of a batch creation, carrying a message and the created identifiers. It implements the
 * two setter interfaces, so ResponseBuilder can fill it, as the test checks.
 */
package ci.gouv.dgbf.extension.server.service.api.response;

import ci.gouv.dgbf.extension.core.segregation.MessagableByString;
import ci.gouv.dgbf.extension.core.segregation.StringIdentifiersContainer;

import java.util.List;

public class CreateManyResponseDto implements MessagableByString,StringIdentifiersContainer {
    private String message;
    private List<String> identifiers;

    public String getMessage() {
        return message;
    }

    public List<String> getIdentifiers() {
        return identifiers;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setIdentifiers(List<String> identifiers) {
        this.identifiers = identifiers;
    }
}
