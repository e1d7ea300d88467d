package ci.gouv.dgbf.extension.server.business;

import ci.gouv.dgbf.extension.core.StringList;

import jakarta.enterprise.context.ApplicationScoped;

import java.util.function.Consumer;

@ApplicationScoped
public class RequestValidator {

    public <R> void validate(Class<?> clazz,R request,Consumer<StringList> consumer){
        var messages = new StringList();
        // The callback runs only on a request that is there, and always runs then.
        if(request == null)
            messages.add("Requête requise");
        else
            consumer.accept(messages);
        // Every collected message is reported at once, joined with ", ", so one exception lists
        // all the problems.
        if(!messages.isEmpty())
            throw new IllegalArgumentException(String.join(", ", messages));
    }
}
