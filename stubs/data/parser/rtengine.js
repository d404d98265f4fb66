// The downloaded parser, served by the health API server stand-in as the "parser" config's file.
// Unlike the bundled default.js it plays the HD source: the data-hd address of the video's page.
(function () {
    var video = JSON.parse(String(userMethod.getLocalContent()));
    var page = video.pageUrl ? httpGet(video.pageUrl) : {code: 0};
    var hd = page.code == 200 && /data-hd="([^"]+)"/.exec(page.body);
    if (hd) {
        localMethod.onResult(hd[1]);
    } else {
        localMethod.onFail('rtengine: no HD address for ' + video.title + ' (' + page.code + ')');
    }
})();
