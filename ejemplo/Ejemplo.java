/*
 * Takes host, port, user and password from the command line into a conexiondb, opens its three
 * connections in turn, and passes each to mostrar to print its current database. All three are
 * released at the end.
 */
import java.sql.Connection;
import java.sql.ResultSet;

import caltatix.net.conexiondb;

/**
 * Example: java Ejemplo host port user password. Opens the three databases of conexiondb,
 * prints the database that each connection is on, or "no connection", and drops them.
 */
public class Ejemplo
{
    public static void main(String[] args) throws Exception
    {
        conexiondb cx = new conexiondb();
        cx.nomservidor = args[0];
        cx.puerto = args[1];
        cx.user = args[2];
        cx.pass = args[3];
        mostrar("db", cx.conectar());
        mostrar("dbgral", cx.congral());
        mostrar("dbces", cx.conces());
        cx.desconectar();
        cx.descongral();
        cx.desconces();
    }

    static void mostrar(String nombre, Connection conn) throws Exception
    {
        if(conn==null)
        {
            System.out.println(nombre + ": no connection");
            return;
        }
        // SELECT DATABASE() always returns exactly one row, so a single next() suffices; its value
        // is null when the connection has no default database.
        ResultSet rs = conn.createStatement().executeQuery("SELECT DATABASE()");
        rs.next();
        System.out.println(nombre + ": " + rs.getString(1));
    }
}
