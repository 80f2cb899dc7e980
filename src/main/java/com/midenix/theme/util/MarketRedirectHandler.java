/*
 * Follows HTTP redirects for an app link and records each Location in the AppInfo. It stops once a
 * market-scheme or store-host address is reached, so that address is left as the app link.
 */
package com.midenix.theme.util;

import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolException;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.HttpContext;

import com.midenix.theme.model.AppInfo;

public final class MarketRedirectHandler extends DefaultRedirectHandler {

	private AppInfo app;

	public MarketRedirectHandler(AppInfo app) {
		this.app = app;
	}

	@Override
	public URI getLocationURI(HttpResponse response, HttpContext context)
			throws ProtocolException {
		return super.getLocationURI(response, context);
	}

	@Override
	public boolean isRedirectRequested(HttpResponse response,
			HttpContext context) {
        try {
            URI uri = super.getLocationURI(response, context);
            if (uri == null) {
                return false;
            }
            app.setAppLink(uri.toString());
            // A location without a scheme or host throws here. The exception is caught, and the
            // redirect is followed.
            if (uri.getScheme().equals("market") || uri.getHost().equals("play.google.com")) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
	}

}
