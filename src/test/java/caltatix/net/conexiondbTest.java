/*
 * Checks that each of conexiondb's three open methods reaches its own database, by asking the
 * server which database the returned connection is on. It also checks that each open and drop pair
 * behaves on a failed open as the helper describes. local builds a fresh instance with valid
 * settings, so each check starts from known fields.
 */
package caltatix.net;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.function.Supplier;

import org.junit.Test;

/**
 * Runs conexiondb against the local MariaDB and the account that the README's command makes.
 * Headless, so that the error dialog cannot show and block: the open still returns.
 */
public class conexiondbTest
{
    static
    {
        // Set in a static initializer so it is in place before any test opens a connection.
        System.setProperty("java.awt.headless", "true");
    }

    private conexiondb local()
    {
        conexiondb c = new conexiondb();
        c.nomservidor = "localhost";
        c.puerto = "3306";
        c.user = "prueba";
        c.pass = "prueba";
        return c;
    }

    private String base(Connection c) throws SQLException
    {
        ResultSet rs = c.createStatement().executeQuery("SELECT DATABASE()");
        rs.next();
        return rs.getString(1);
    }

    @Test
    public void conectarAbreDb() throws SQLException
    {
        conexiondb c = local();
        assertEquals("appdata_726568", base(c.conectar()));
    }

    @Test
    public void congralAbreDbgral() throws SQLException
    {
        conexiondb c = local();
        assertEquals("appdata_677261", base(c.congral()));
    }

    @Test
    public void concesAbreDbces() throws SQLException
    {
        conexiondb c = local();
        assertEquals("appdata_636573", base(c.conces()));
    }

    // A failed open gives null before any connection, the previous one after, and null again
    // once the drop method has closed and cleared it.
    private void aperturaFallida(conexiondb c, Supplier<Connection> abrir, Runnable soltar) throws SQLException
    {
        c.pass = "mala";
        assertNull(abrir.get());
        c.pass = "prueba";
        Connection previa = abrir.get();
        assertNotNull(previa);
        // Port 1 makes the next open fail even with good credentials, so what comes back must be
        // the connection already held.
        c.puerto = "1";
        assertSame(previa, abrir.get());
        soltar.run();
        assertTrue(previa.isClosed());
        assertNull(abrir.get());
    }

    @Test
    public void aperturaFallidaDeLasTres() throws SQLException
    {
        conexiondb c = local();
        aperturaFallida(c, c::conectar, c::desconectar);
        // A new instance is needed because the helper leaves the port at 1.
        c = local();
        aperturaFallida(c, c::congral, c::descongral);
        c = local();
        aperturaFallida(c, c::conces, c::desconces);
    }
}
