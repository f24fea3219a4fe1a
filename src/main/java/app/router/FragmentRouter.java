package app.router;

import app.data.requests.AppServiceLocator;

import app.navigation.FragmentVisitor;

public final class FragmentRouter extends FragmentVisitor {
	/**
	 * Both arguments are ignored, so nulls are accepted here.
	 */
	public FragmentRouter(AppServiceLocator serviceLocator, RouterConfig config) {
	}
}
