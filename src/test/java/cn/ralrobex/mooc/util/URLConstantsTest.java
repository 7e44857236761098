/*
 * Sets the area through URLConstants and reads back its static host fields, which are compared
 * right after each set call. Each test clears the mooc.backend system property before choosing an
 * area.
 */
package cn.ralrobex.mooc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chosen area decides the hosts and the storage domain, and is kept. */
@RunWith(RobolectricTestRunner.class)
public class URLConstantsTest {

    @Test
    public void areaChoiceSwitchesHostsAndStorage() {
        System.clearProperty("mooc.backend");
        Context context = RuntimeEnvironment.getApplication();
        // With no area chosen, the getter returns AREA_DEFAULT, which counts as domestic.
        assertEquals(URLConstants.AREA_DEFAULT, URLConstants.getUserSelectedArea(context));
        assertFalse("no choice counts as domestic", URLConstants.isInternational(context));

        URLConstants.setUserSelectedArea(context, URLConstants.AREA_ASIA);
        assertEquals(URLConstants.AREA_ASIA, URLConstants.getUserSelectedArea(context));
        assertTrue(URLConstants.isInternational(context));
        // Choosing Asia puts BACKEND_SERVICE_HOST on the apps subdomain of HOST_ASIA and makes
        // HOST_NEW equal BACKEND_SERVICE_HOST_NEW.
        assertEquals("https://apps." + URLConstants.HOST_ASIA, URLConstants.BACKEND_SERVICE_HOST);
        assertEquals(URLConstants.BACKEND_SERVICE_HOST_NEW, URLConstants.HOST_NEW);
        // The storage domain for Asia is this fixed address.
        assertEquals("https://asia-obs.ulearning.asia/", URLConstants.getQiNiuDomain(context));

        URLConstants.setUserSelectedArea(context, URLConstants.AREA_CN);
        assertFalse(URLConstants.isInternational(context));
        // Switching back to CN moves HOST_NEW to the courseapi subdomain of HOST_CN.
        assertEquals("https://courseapi." + URLConstants.HOST_CN, URLConstants.HOST_NEW);
    }

    @Test
    public void areaChoiceRebuildsHomeworkPublicCourseAndSignOnAddresses() {
        System.clearProperty("mooc.backend");
        // South Africa builds the homework, public course and single sign-on addresses on
        // HOST_NET.
        URLConstants.setUserSelectedArea(RuntimeEnvironment.getApplication(), URLConstants.AREA_SOUTH_AFRICA);
        assertEquals("https://homework." + URLConstants.HOST_NET, URLConstants.BACKEND_HOMEWORK_HOST);
        assertEquals("https://mooc." + URLConstants.HOST_NET + "/publicCourse/portal/index.html#/index", URLConstants.BACKEND_SERVICE_HOST_PEOPLE);
        assertTrue(URLConstants.BACKEND_SERVICE_HOST_PEOPLE_COURSE.startsWith("https://mooc." + URLConstants.HOST_NET + "/"));
        assertEquals("https://www." + URLConstants.HOST_NET + "/sso/index.html", URLConstants.TO_LOGIN_WITH_SINGLE_SIGN_ON);
    }
}
