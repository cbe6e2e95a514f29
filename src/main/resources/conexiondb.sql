-- The three databases that conexiondb opens: db, dbgral and dbces.
CREATE DATABASE IF NOT EXISTS appdata_726568;
CREATE DATABASE IF NOT EXISTS appdata_677261;
CREATE DATABASE IF NOT EXISTS appdata_636573;
