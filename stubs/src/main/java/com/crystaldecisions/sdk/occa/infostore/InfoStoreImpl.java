// Stand-in for the SAP BusinessObjects SDK: a session's InfoStore, answering SELECT ... FROM CI_INFOOBJECTS WHERE SI_ID=<id> from the platform's repository.
package com.crystaldecisions.sdk.occa.infostore;

import com.businessobjects.sdk.core.CoreException;
import com.businessobjects.standin.Platform;
import com.businessobjects.standin.RepositoryLookup;
import com.crystaldecisions.celib.properties.Property;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InfoStoreImpl implements IInfoStore {
    private static final Pattern QUERY = Pattern.compile("SELECT (.+) FROM CI_INFOOBJECTS WHERE SI_ID=(\\d+)");

    private final Platform.Session session;

    public InfoStoreImpl(Platform.Session session) {
        this.session = session;
    }

    public IInfoObjects query(String query) {
        Matcher m = QUERY.matcher(query.trim());
        if (!m.matches()) {
            throw new CoreException("Unsupported query " + query);
        }
        RepositoryLookup repository = Platform.get().items;
        int id = Integer.parseInt(m.group(2));
        RepositoryLookup.Item item = repository.item(id);
        InfoObjectsImpl objects = new InfoObjectsImpl();
        if (item != null) {
            int favorites = repository.personalFolder(session.account, "FavoritesFolder");
            int underFavorites = 0;
            for (RepositoryLookup.Item i = item; i != null && underFavorites == 0; i = repository.item(i.parentId())) {
                underFavorites = i.parentId() == favorites ? 1 : 0;
            }
            Map<String, Object> values = Map.of("SI_ID", id, "SI_KIND", item.kind(), "SI_PARENT_FOLDER", item.parentId(),
                    "SI_UNDER_FAVORITES", underFavorites);
            Map<String, Property> properties = new HashMap<>();
            for (String name : m.group(1).split(",")) {
                if (values.containsKey(name.trim())) {
                    properties.put(name.trim(), new Property(values.get(name.trim())));
                }
            }
            objects.add(new InfoObjectImpl(item, properties));
        }
        return objects;
    }
}
