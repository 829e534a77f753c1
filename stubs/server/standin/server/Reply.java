/* Part of the stand-in server (see StandInServer): an answer with its HTTP status. */
package standin.server;

public final class Reply {
    public final int status;
    public final Object body;
    public final String contentType;

    public Reply(int status, Object body) {
        this(status, body, "application/json; charset=utf-8");
    }

    public Reply(int status, Object body, String contentType) {
        this.status = status;
        this.body = body;
        this.contentType = contentType;
    }

    String text() {
        if (body == null) {
            return "";
        }
        return body instanceof String ? (String) body : StandInServer.GSON.toJson(body);
    }
}
