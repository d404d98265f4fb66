/* Helpers for the parser scripts, loaded before them; they talk to the app through localMethod. */

/* Writes msg to the app's log. */
function log(msg) {
    localMethod.log(String(msg));
}

/* Requests url with a GET and returns the answer: {code, headers, body}; code -1 when it failed. */
function httpGet(url) {
    return JSON.parse(localMethod.httpRequest(JSON.stringify({url: url, method: "GET"})));
}
