package cn.calbevik.mlfbnetplatform;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import cn.calbevik.mlfbnetplatform.modular.main.EnterActivity;
import cn.calbevik.mlfbnetplatform.modular.main.intro.IntroActivity;
import cn.calbevik.mlfbnetplatform.modular.me.loginrelated.LoginActivity;

import org.junit.Test;

/** The launcher opens the intro on the first run, then the login screen; later runs skip the intro. */
public class StartTest extends AppTestBase {

    /** Also the README's start command: prints the texts of the screen the start reaches. */
    @Test
    public void startShowsTheScreenItReaches() {
        Activity enter = start(EnterActivity.class);
        later(1600);
        Activity intro = follow(enter);
        assertEquals(IntroActivity.class, intro.getClass());
        intro.findViewById(R.id.intro_enter_tv).performClick();
        Activity login = follow(intro);
        assertEquals(LoginActivity.class, login.getClass());
        System.out.println("Screen reached: " + login.getClass().getSimpleName() + "\n" + String.join("\n", texts(login)));

        Activity again = start(EnterActivity.class);
        later(1600);
        assertEquals(LoginActivity.class, follow(again).getClass());
    }
}
