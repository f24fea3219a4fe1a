package app.list

/** A step done by filling in a field; [hint] tells what to write. */
class InputFieldStep(title: String, val hint: String) : DisabledStep(title)
