package app.router;

import app.data.requests.AppServiceLocator;

import app.di.AppComponentImpl;
import app.di.AppModule;

public final class FragmentRouter extends AppComponentImpl {
	/**
	 * The screens of a feature flow are injected from the flow's service locator; the config is
	 * ignored, so null is accepted.
	 */
	public FragmentRouter(AppServiceLocator serviceLocator, RouterConfig config) {
		super(serviceLocator, new AppModule());
	}
}
