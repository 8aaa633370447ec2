package com.obdelio.caesarcipher;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class CaesarCypher extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caesar_cypher);

        // Shows every step's line that Main's hard button handed over under "fin"
        TextView fin = (TextView) findViewById(R.id.fin);
        // Without a "fin" extra getStringExtra gives null, and the view then shows empty text.
        fin.setText(getIntent().getStringExtra("fin"));
    }
}
