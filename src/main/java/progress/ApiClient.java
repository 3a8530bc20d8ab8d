package progress;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The quiz server's Retrofit. Each host the app names is a setting (a system property) read at run
 * time, so that a run can point it at another machine.
 */
public class ApiClient {
    public static final String QUIZ_SERVER = "sscenglish.quizserver";
    public static final String TEST_BANK = "sscenglish.testbank";

    private static Retrofit retrofit;

    public static String quizServerUrl() {
        return System.getProperty(QUIZ_SERVER, "https://quizserver.example/");
    }

    public static String testBankUrl() {
        return System.getProperty(TEST_BANK, "http://testbank.example/");
    }

    public static Retrofit getClient() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(quizServerUrl())) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(quizServerUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
