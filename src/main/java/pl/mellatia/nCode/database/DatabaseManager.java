/*
 * Stores each player's codes as one text value keyed by UUID in a SQLite file under the plugin's
 * data folder. get and save use the connection that connect opens, so connect must run first, and
 * disconnect closes it. SQL errors are logged, not thrown: get then answers null and save just
 * returns.
 */
package pl.mellatia.nCode.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;
import java.util.logging.Level;

import pl.mellatia.nCode.NCode;

public class DatabaseManager {

    private final NCode plugin;
    private Connection connection;

    public DatabaseManager(NCode plugin) {
        this.plugin = plugin;
    }

    public void connect() {
        // Runs before the config is saved, so the folder may be missing.
        plugin.getDataFolder().mkdirs();
        try {
            // SQLite creates database.db here on the first connect.
            connection = DriverManager.getConnection("jdbc:sqlite:" + plugin.getDataFolder() + "/database.db");
            // IF NOT EXISTS keeps the rows from earlier runs.
            connection.createStatement().execute("CREATE TABLE IF NOT EXISTS users (uuid TEXT PRIMARY KEY, codes TEXT)");
        } catch (SQLException e) {
            plugin.getLogger().log(Level.SEVERE, "Database error", e);
        }
    }

    public String get(UUID uuid) {
        try (PreparedStatement statement = connection.prepareStatement("SELECT codes FROM users WHERE uuid = ?")) {
            statement.setString(1, uuid.toString());
            ResultSet result = statement.executeQuery();
            // Null means either no row or a row whose codes are null.
            return result.next() ? result.getString(1) : null;
        } catch (SQLException e) {
            plugin.getLogger().log(Level.SEVERE, "Database error", e);
            return null;
        }
    }

    public void save(UUID uuid, String codes) {
        // With uuid as the primary key, this replaces a player's earlier row instead of adding a
        // second one.
        try (PreparedStatement statement = connection.prepareStatement("INSERT OR REPLACE INTO users VALUES (?, ?)")) {
            statement.setString(1, uuid.toString());
            statement.setString(2, codes);
            statement.executeUpdate();
        } catch (SQLException e) {
            plugin.getLogger().log(Level.SEVERE, "Database error", e);
        }
    }

    public void disconnect() {
        try {
            // Still null if connect never ran or its getConnection failed.
            if (connection != null) connection.close();
        } catch (SQLException e) {
            plugin.getLogger().log(Level.SEVERE, "Database error", e);
        }
    }
}
