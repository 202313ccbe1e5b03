/*
 * JUnit tests run against the server that ServerTest provides. One logs in and then makes an
 * asynchronous call that depends on the issued token, one sends a wrong password, and one calls
 * with no token and expects 406, the code checkTokenValidation treats as an ended session.
 */
package uqu.edu.sa.APIHandler;

import org.junit.Test;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uqu.edu.sa.APIHandler.Response.LoginResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.CurrentSemesterResponse;
import uqu.edu.sa.testing.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

/** The app's clients against the web services: login, the token sent with later calls, and a refused session. */
public class ApiClientTest extends ServerTest {

    @Test
    public void theStudentLogsInAndReadsTheCurrentSemesterWithTheIssuedToken() throws IOException {
        // The call below succeeds only if the token from this login is sent with it, since the
        // last test shows that a call without one gets 406.
        LoginResponse.Data student = loginAs("student");
        assertEquals("عبدالله محمد الزهراني", student.getNameAr());
        assertEquals("Student", student.getUsertype());
        assertEquals(1, student.getGroupId());

        // The callback may arrive on another thread, so its answer is passed through an
        // AtomicReference and polled with await.
        AtomicReference<CurrentSemesterResponse> answer = new AtomicReference<>();
        ApiClient.getClientOracle().create(ApiInterface.class).getCurrentSemester()
                .enqueue(new Callback<CurrentSemesterResponse>() {
                    @Override
                    public void onResponse(Call<CurrentSemesterResponse> call, Response<CurrentSemesterResponse> response) {
                        answer.set(response.body());
                    }

                    @Override
                    public void onFailure(Call<CurrentSemesterResponse> call, Throwable t) {
                        throw new AssertionError(t);
                    }
                });
        await("the current semester", () -> answer.get() != null);
        assertEquals("success", answer.get().getStatus());
        assertEquals(14462, answer.get().getData().get(0).getCurrSem());
        assertEquals("الفصل الدراسي الثاني 1446هـ", answer.get().getData().get(0).getCurrSemDesc());
    }

    @Test
    public void aWrongPasswordIsRefusedWithAMessage() throws IOException {
        // execute() runs synchronously, so no waiting is needed; the login fields not needed here
        // are passed as null.
        LoginResponse refused = ApiClient.getClient().create(ApiInterface.class)
                .login("s441012345", "wrong", null, null, null, null, null, null, null, null, null)
                .execute().body();
        assertNotEquals("success", refused.getStatus());
        assertEquals("اسم المستخدم أو كلمة المرور غير صحيحة", refused.getMessage());
        // A refused login carries only the message, with no data.
        assertNull(refused.getData());
    }

    @Test
    public void withoutATokenTheSessionHasEnded() throws IOException {
        // This test makes no login, so the request goes out without a user token and the server
        // answers 406.
        assertEquals(406, ApiClient.getClientOracle().create(ApiInterface.class).getCurrentSemester().execute().code());
    }
}
