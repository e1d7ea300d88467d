/*
 * Base for a business operation over a batch of identifiable entities, typed by entity,
 * persistence, validator, request and response. Subclasses implement process and supply the
 * persistence and the transaction step. The package-private transact, log and respond helpers give
 * the steps a subclass can chain. doTransact does the work, log writes the action name, the count
 * and the audit, and respond builds a responseClass instance through the injected ResponseBuilder.
 */
package ci.gouv.dgbf.extension.server.business;

import ci.gouv.dgbf.extension.server.persistence.AbstractIdentifiablePersistence;
import ci.gouv.dgbf.extension.server.persistence.entity.AbstractIdentifiable;
import ci.gouv.dgbf.extension.server.persistence.entity.embeddable.Audit;

import jakarta.inject.Inject;

import java.time.LocalDateTime;
import java.util.Collection;
import java.util.logging.Logger;

public abstract class AbstractIdentifiablesTransactionBusiness<I extends AbstractIdentifiable,P extends AbstractIdentifiablePersistence<I>,V extends AbstractIdentifiableValidator<I>,R,T> {

    private static final Logger LOGGER = Logger.getLogger(AbstractIdentifiablesTransactionBusiness.class.getName());

    @Inject RequestValidator requestValidator;
    @Inject ResponseBuilder responseBuilder;

    /**
     * Handed to ResponseBuilder so that respond returns a T.
     */
    private final Class<T> responseClass;

    protected AbstractIdentifiablesTransactionBusiness(Class<T> responseClass) {
        this.responseClass = responseClass;
    }

    public abstract T process(R request);

    protected abstract P getPersistence();

    /**
     * Only stamps the current time, so a subclass must override this to set what was done, for
     * example with whatIsCreate.
     */
    protected Audit audit(Collection<I> identifiables,R request){
        return new Audit().setWhen(LocalDateTime.now());
    }

    /**
     * Package-private entry that only delegates to the subclass hook.
     */
    void transact(Collection<I> identifiables){
        doTransact(identifiables);
    }

    protected abstract void doTransact(Collection<I> identifiables);

    protected void listenAfterTransaction(Collection<I> identifiables,R request){
    }

    void log(Collection<I> identifiables,Audit audit){
        // For two entities the line reads "<action> de 2 : <audit>", and the audit prints as what,
        // then when.
        LOGGER.info(getActionName() + " de " + identifiables.size() + " : " + audit);
    }

    T respond(Collection<I> identifiables){
        // For two identifiables and an action done of "créé", the message reads "2 créé(s)".
        return responseBuilder.build(responseClass, new ResponseBuilder.Arguments().setMessage(identifiables.size() + " " + getActionDone() + "(s)").setIdentifiables(identifiables));
    }

    protected abstract String getActionName();

    protected abstract String getActionDone();
}
