/*
 * A named list of strings, used to collect validation messages.
 */
package ci.gouv.dgbf.extension.core;

import java.util.ArrayList;

public class StringList extends ArrayList<String> {
}
