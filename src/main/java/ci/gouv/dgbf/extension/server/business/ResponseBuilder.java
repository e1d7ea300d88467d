/*
 * Builds response DTOs. build instantiates the requested class through ClassHelper and, when
 * arguments are given, copies in a message, one identifier and a list of identifiers. Which values
 * are copied depends on which of three interfaces the response implements. Arguments is a fluent
 * holder for those three inputs.
 */
package ci.gouv.dgbf.extension.server.business;

import ci.gouv.dgbf.extension.core.ClassHelper;
import ci.gouv.dgbf.extension.core.segregation.IdentifiableByString;
import ci.gouv.dgbf.extension.core.segregation.MessagableByString;
import ci.gouv.dgbf.extension.core.segregation.StringIdentifiersContainer;
import ci.gouv.dgbf.extension.server.persistence.entity.AbstractIdentifiable;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.Collection;

@ApplicationScoped
public class ResponseBuilder {

    @Inject ClassHelper classHelper;

    public <R> R build(Class<R> clazz,Arguments arguments){
        // A class is required, because the response is created from it by reflection.
        if(clazz == null)
            throw new IllegalArgumentException("Classe requise");
        R response = (R) classHelper.instantiate(clazz, null, null);
        // With null arguments the response is returned just as it was instantiated, with nothing
        // set.
        if(arguments != null){
            processArguments(response, arguments);
        }
        return response;
    }

    void processArguments(Object response, Arguments arguments) {
        // The three checks are independent, so a response that implements several interfaces gets
        // each matching value. Identifiers are taken from the entities through
        // AbstractIdentifiable's static helpers.
        if(response instanceof MessagableByString)
            ((MessagableByString)response).setMessage(arguments.getMessage());
        if(response instanceof IdentifiableByString)
            ((IdentifiableByString)response).setIdentifier(AbstractIdentifiable.getIdentifier(arguments.getIdentifiable()));
        if(response instanceof StringIdentifiersContainer)
            ((StringIdentifiersContainer)response).setIdentifiers(AbstractIdentifiable.getIdentifiers(arguments.getIdentifiables()));
    }

    /**
     * Each setter returns this, so calls chain, for example new
     * Arguments().setMessage(m).setIdentifiables(list).
     */
    static public class Arguments{
        private String message;
        private AbstractIdentifiable identifiable;
        private Collection<? extends AbstractIdentifiable> identifiables;

        public String getMessage() {
            return message;
        }

        public AbstractIdentifiable getIdentifiable() {
            return identifiable;
        }

        public Collection<? extends AbstractIdentifiable> getIdentifiables() {
            return identifiables;
        }

        public Arguments setMessage(String message) {
            this.message = message;
            return this;
        }

        public Arguments setIdentifiable(AbstractIdentifiable identifiable) {
            this.identifiable = identifiable;
            return this;
        }

        public Arguments setIdentifiables(Collection<? extends AbstractIdentifiable> identifiables) {
            this.identifiables = identifiables;
            return this;
        }
    }
}
