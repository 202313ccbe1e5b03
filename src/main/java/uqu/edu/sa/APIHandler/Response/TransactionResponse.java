/*
 * Maps an XML root element named string with Simple XML, keeping its text content as one String.
 */
package uqu.edu.sa.APIHandler.Response;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "string")
public class TransactionResponse {
    @Text
    String _string;

    public String get_string() {
        return _string;
    }

    public void set_string(String value) {
        this._string = value;
    }

}
