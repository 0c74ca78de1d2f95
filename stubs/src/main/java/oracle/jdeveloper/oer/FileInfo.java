// Stand-in for the repository client (a server that can't be had: working replacement; see README).
package oracle.jdeveloper.oer;

public class FileInfo {
    private final String downloadURI;

    FileInfo(String downloadURI) {
        this.downloadURI = downloadURI;
    }

    public String getDownloadURI() {
        return downloadURI;
    }
}
