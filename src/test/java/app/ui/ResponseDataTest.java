/*
 * Checks that values written into ResponseData under one set of selectors come back under the
 * selectors its readers use: the status goes in as 84220 and is read as 138185, the type 140355 is
 * read as 2169, and the JSON 15 is read as 84205. assertSame shows the JSON body comes back as the
 * same instance.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.json.JSONObject;
import org.junit.Test;

public class ResponseDataTest {
    @Test
    public void callersReadStatusTypeAndJsonWhereHttpRequestExecutorAndTheTaskWroteThem() {
        ResponseData data = new ResponseData("", 0, null);
        JSONObject json = new JSONObject();
        data.dispatch(84220, 200);   // HttpRequestExecutor: the response code
        data.dispatch(140355, 1000); // ApiAsyncTask: the request type
        data.dispatch(15, json);     // HttpRequestExecutor: the JSON body
        // LoginCallback's reads
        assertEquals(200, ((Integer) data.dispatch(138185)).intValue());
        assertEquals(1000, ((Integer) data.dispatch(2169)).intValue());
        assertSame(json, data.dispatch(84205));
    }
}
