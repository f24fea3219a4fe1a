package app.di

/** The screens' component module (AppComponentImpl's second argument); its bindings live in the component. */
class AppModule
