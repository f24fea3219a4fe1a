package app.list

/** A step done by a phone call to [phone]. */
class PhoneCallStep(title: String, val phone: String) : DisabledStep(title)
