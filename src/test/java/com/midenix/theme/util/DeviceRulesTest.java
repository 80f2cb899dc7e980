/*
 * Checks the query built by DeviceParamBuilder and the country chosen by
 * DeviceUtils.getCountryCode against values set on Robolectric's telephony shadow.
 */
package com.midenix.theme.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.elbelix.com.launcher.theme.iwacth.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

public class DeviceRulesTest extends AppTestBase {

	private static ShadowTelephonyManager telephony() {
		return shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE));
	}

	@Test
	public void buildParamsSplitsTheOperatorAndSkipsEmptyValues() {
		// "46001" splits into mcc 460 and mnc 01, the first three digits and then the rest. The
		// empty operator name leaves cn out of the query.
		telephony().setNetworkOperator("46001");
		telephony().setNetworkOperatorName("");
		String params = new DeviceParamBuilder(app()).buildParams();
		assertTrue(params, params.contains("&mcc=460&mnc=01&"));
		assertFalse(params, params.contains("&cn="));
		// On a CDMA phone with a ready SIM, the SIM operator is read instead, so "310004" gives
		// mcc 310 and mnc 004. A null SIM operator drops both keys.
		telephony().setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
		telephony().setSimState(TelephonyManager.SIM_STATE_READY);
		telephony().setSimOperator("310004");
		params = new DeviceParamBuilder(app()).buildParams();
		assertTrue(params, params.contains("&mcc=310&mnc=004&"));
		telephony().setSimOperator(null);
		params = new DeviceParamBuilder(app()).buildParams();
		assertFalse(params, params.contains("&mcc=") || params.contains("&mnc="));
	}

	@Test
	public void countryCodeFallsBackFromSimToNetworkToLocaleToTaiwan() {
		// Tried in order: the SIM country, then the network country, then the locale's country,
		// each lowercased. On CDMA the network country is skipped, and a locale with no country
		// gives "tw".
		RuntimeEnvironment.setQualifiers("en-rUS");
		telephony().setSimCountryIso("FR");
		telephony().setNetworkCountryIso("DE");
		assertEquals("fr", DeviceUtils.getCountryCode(app()));
		telephony().setSimCountryIso("");
		assertEquals("de", DeviceUtils.getCountryCode(app()));
		telephony().setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
		assertEquals("us", DeviceUtils.getCountryCode(app()));
		RuntimeEnvironment.setQualifiers("fr");
		assertEquals("tw", DeviceUtils.getCountryCode(app()));
	}
}
