/*
 * Opens and closes JDBC connections to three MySQL databases that share one host, port and set of
 * credentials. Each opener (conectar, congral, conces) builds the URL, loads the driver, stores
 * the connection in its own field and returns that field. Each matching closer (desconectar,
 * descongral, desconces) closes the connection through cerrar and sets the field to null. Errors
 * are shown in Swing dialogs rather than thrown, so callers must check the returned value. Each
 * field holds one connection at a time, so reopening overwrites it.
 */
package caltatix.net;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class conexiondb
{
    /**
     * Port, host and the three database names are public and are read on every open call, so
     * changing them affects only connections opened afterwards.
     */
    public String puerto = "3306";
    public String nomservidor = "db.example";
    public String db = "appdata_726568";
    public String dbgral = "appdata_677261";
    public String dbces = "appdata_636573";
    public String user = "DB_USER";
    public String pass = "DB_PASSWORD";
    /**
     * conn, conngral and connces hold the latest connection to db, dbgral and dbces respectively;
     * null means none has been opened or it was closed.
     */
    Connection conn = null;
    Connection conngral = null;
    Connection connces = null;
    
    public Connection conectar()
    {
        try
        {
            String ruta = "jdbc:mysql://";
            String servidor = nomservidor + ":" + puerto + "/";
                                    
            // Loading the class by name registers the driver with DriverManager; if the class is
            // missing, the ClassNotFoundException is caught below and shown in a dialog.
            Class.forName("com.mysql.jdbc.Driver");
                            
            conn = DriverManager.getConnection(ruta + servidor + db, user, pass);
            
            // The SQLException thrown here is caught by the handler just below, so this failure
            // surfaces only as a dialog.
            if(conn!=null)
                System.out.println("Conexión a base de datos listo...");
            else if(conn==null)
                throw new SQLException();
        }
        catch(SQLException sqlEx)
        {
            javax.swing.JOptionPane.showMessageDialog(null, sqlEx.getMessage());
        }
        catch(ClassNotFoundException e)
        {
            javax.swing.JOptionPane.showMessageDialog(null, "Se produjo el siguiente error: " + e.getMessage());
        }
        catch(NullPointerException err)
        {
            javax.swing.JOptionPane.showMessageDialog(null, "Se produjo el siguiente error: " + err.getMessage());
        } 
        finally
        {
           // Returning from finally hands back the field whatever happened; after a failed attempt
           // it keeps its earlier value, which is null unless an earlier connection was never
           // closed.
           return conn;
        }
    }
    
    public void desconectar() 
    {
        // The field is set to null after closing, so a repeated call passes null to cerrar, which
        // then does nothing.
        cerrar(conn);
        conn = null;
        System.out.println("Desconexion a base de datos listo...");
    }
    
    /**
     * Follows the same steps as conectar, but opens dbgral and stores the connection in conngral.
     */
    public Connection congral()
    {
        try
        {
            String ruta = "jdbc:mysql://";
            String servidor = nomservidor + ":" + puerto + "/";
                                    
            Class.forName("com.mysql.jdbc.Driver");
                            
            conngral = DriverManager.getConnection(ruta + servidor + dbgral, user, pass);
            
            if(conngral!=null)
                System.out.println("Conexión a base de datos listo...");
            else if(conngral==null)
                throw new SQLException();
        }
        catch(SQLException sqlEx)
        {
            javax.swing.JOptionPane.showMessageDialog(null, sqlEx.getMessage());
        }
        catch(ClassNotFoundException e)
        {
            javax.swing.JOptionPane.showMessageDialog(null, "Se produjo el siguiente error: " + e.getMessage());
        }
        catch(NullPointerException err)
        {
            javax.swing.JOptionPane.showMessageDialog(null, "Se produjo el siguiente error: " + err.getMessage());
        } 
        finally
        {
           return conngral;
        }
    }
    
    public void descongral() 
    {
        cerrar(conngral);
        conngral = null;
        System.out.println("Desconexion a base de datos listo...");
    }
    
    /**
     * Follows the same steps as conectar, but opens dbces and stores the connection in connces.
     */
    public Connection conces()
    {
        try
        {
            String ruta = "jdbc:mysql://";
            String servidor = nomservidor + ":" + puerto + "/";
                                    
            Class.forName("com.mysql.jdbc.Driver");
                            
            connces = DriverManager.getConnection(ruta + servidor + dbces, user, pass);
            
            if(connces!=null)
                System.out.println("Conexión a base de datos listo...");
            else if(connces==null)
                throw new SQLException();
        }
        catch(SQLException sqlEx)
        {
            javax.swing.JOptionPane.showMessageDialog(null, sqlEx.getMessage());
        }
        catch(ClassNotFoundException e)
        {
            javax.swing.JOptionPane.showMessageDialog(null, "Se produjo el siguiente error: " + e.getMessage());
        }
        catch(NullPointerException err)
        {
            javax.swing.JOptionPane.showMessageDialog(null, "Se produjo el siguiente error: " + err.getMessage());
        } 
        finally
        {
           return connces;
        }
    }
    
    public void desconces() 
    {
        cerrar(connces);
        connces = null;
        System.out.println("Desconexion a base de datos listo...");
    }
    
    /**
     * Closes c only when it is not null; a close failure is shown in a dialog and not propagated,
     * so the caller still clears its field.
     */
    private void cerrar(Connection c)
    {
        try
        {
            if(c!=null)
                c.close();
        }
        catch(SQLException sqlEx)
        {
            javax.swing.JOptionPane.showMessageDialog(null, sqlEx.getMessage());
        }
    }
}
