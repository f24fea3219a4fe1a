/*
 * Abstract base that adds nothing beyond what AppServiceLocator provides.
 */
package app.base;

import app.data.requests.AppServiceLocator;

public abstract class ComponentBase extends AppServiceLocator {
}
