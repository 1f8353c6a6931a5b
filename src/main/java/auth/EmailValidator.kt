package auth

/** Tells whether a text is an e-mail address, by the same pattern the register form uses. */
class EmailValidator {
    companion object {
        private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@([A-Za-z0-9-]+\\.)+([A-Za-z0-9]{2,12})$")

        fun isValidEmail(email: String?): Boolean = email != null && EMAIL.matches(email)
    }
}
