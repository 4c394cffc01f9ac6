package app.root

/** Runs one shell command as root (`su -c`) and waits for it to end. */
class FileMover(command: String) {
    init {
        Runtime.getRuntime().exec(arrayOf("su", "-c", command)).waitFor()
    }
}
