/* The bundled parser: finds the media address of a video in its page.
   userMethod.getLocalContent() is the video as JSON (title, videoUrl, pageUrl); the first
   http(s) address in the page that ends in .mp4 or .m3u8 goes to localMethod.onResult. */
(function () {
    var content = userMethod.getLocalContent();
    var video = content ? JSON.parse(content) : {};
    if (!video.pageUrl) {
        localMethod.onFail("no page for video " + video.title);
        return;
    }
    var page = httpGet(video.pageUrl);
    if (page.code < 200 || page.code > 299) {
        localMethod.onFail("page " + video.pageUrl + " answered " + page.code);
        return;
    }
    var found = /https?:\/\/[^\s"'<>]+\.(?:mp4|m3u8)(?=[\s"'<>]|$)/i.exec(page.body || "");
    if (!found) {
        localMethod.onFail("no media address in " + video.pageUrl);
        return;
    }
    log("media address " + found[0]);
    localMethod.onResult(found[0]);
})();
