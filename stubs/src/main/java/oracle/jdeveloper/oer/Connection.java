// Stand-in for the repository client (a server that can't be had: working replacement; see README).
// A connection to a repository file named by a file: URL. Each file is read once and then kept
// in memory for the life of the process, so a reconnect sees what was stored.
package oracle.jdeveloper.oer;

import java.io.File;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Connection {
    private static final Map<String, Document> repositories = new ConcurrentHashMap<String, Document>();

    private final String url;
    private final String user;
    private final char[] password;

    public Connection(String url, String user, char[] password) {
        this.url = url;
        this.user = user;
        this.password = password;
    }

    /**
     * Fails for a URL that names no file, a missing or unreadable file, and a wrong user or
     * password.
     */
    public OER getOERInterface() throws RepositoryException {
        File file;
        try {
            file = new File(URI.create(url)).getAbsoluteFile();
        } catch (IllegalArgumentException e) {
            throw new RepositoryException("Not a repository file URL: " + url);
        }
        if (!file.exists())
            throw new RepositoryException("Repository not found: " + file);
        if (!repositories.containsKey(file.getPath())) {
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setFeature("http://apache.org/xml/features/dom/defer-node-expansion", false);
                repositories.putIfAbsent(file.getPath(), factory.newDocumentBuilder().parse(file));
            } catch (Exception e) {
                throw new RepositoryException("Cannot read repository " + file + ": " + e.getMessage());
            }
        }
        Document repository = repositories.get(file.getPath());
        for (Element e : OER.children(repository.getDocumentElement(), "user")) {
            if (e.getAttribute("name").equals(user) && password != null &&
                e.getAttribute("password").equals(String.valueOf(password)))
                return new OER(repository, url, user);
        }
        throw new RepositoryException("Invalid user name or password for " + url);
    }
}
