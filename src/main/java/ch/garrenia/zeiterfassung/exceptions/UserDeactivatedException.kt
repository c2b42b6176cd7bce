package ch.garrenia.zeiterfassung.exceptions

/**
 * Thrown when the server answers 401: the user has been deactivated. Deliberately not an
 * IOException, so callers can tell it apart and log the user out.
 */
class UserDeactivatedException(message: String) : Exception(message)
