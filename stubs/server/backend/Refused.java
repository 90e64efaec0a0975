// Stand-in for the app's backend server: a refused request (status 400, or 401 for a bad session).
package backend;

final class Refused extends RuntimeException {
    final int status;

    Refused(int status, String message) {
        super(message);
        this.status = status;
    }
}
