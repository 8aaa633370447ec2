/*
 * Implements a Caesar-style shift cipher over an alphabet the user can edit, with an Android
 * screen to drive it. The activity hosts a fragment whose buttons read the input text, alphabet
 * and step fields, call the static crypto or decrypto methods, and write the result into the
 * output field. The all-steps variant instead sends its result to the CaesarCypher activity in an
 * Intent extra named "fin". Text and alphabet are both upper-cased before matching, and any input
 * character missing from the alphabet is left out of the output. The menu can reset the fields or
 * load the English alphabet resource.
 */
package com.obdelio.caesarcipher;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Main extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // A non-null bundle means the activity is being recreated and the fragment manager
        // restores the fragment itself, so adding one here would stack a second copy in the
        // container.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.container, new PlaceholderFragment())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // Despite its id, the settings item resets the form through Clear and consumes the event.
        // The alphabet item sets the field and then still falls through to the superclass call.
        if (id == R.id.action_settings) {
            Clear();
            return true;
        }
        // Switch the alphabet field to the English alphabet
        else if (id==R.id.action_alph){
            EditText alph = ((EditText) findViewById(R.id.alph));
            alph.setText(R.string.alphabetEN);

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up the fragment's fields through the activity's view hierarchy, so it only works once
     * the fragment view is attached. It restores the default alphabet resource and a default step
     * of 3.
     */
    public void Clear() {
        EditText first = (EditText) findViewById(R.id.start);
        EditText alph = (EditText) findViewById(R.id.alph);
        EditText step = (EditText) findViewById(R.id.step);
        EditText finale = (EditText) findViewById(R.id.finale);

        first.setText("");
        alph.setText(R.string.alphabet);
        step.setText("3");
        finale.setText("");
    }

    /**
     * Shifts each input character forward by stepo positions within the alphabet, so the result
     * length equals the number of alphabet matches, not the input length.
     */
    public static String crypto(String one, String alpho, int stepo) {
        String one2 = one.toUpperCase();
        String alpho2 = alpho.toUpperCase();

        char[] alpha = alpho2.toCharArray();

        char[] start = one2.toCharArray();

        StringBuilder finaleString = new StringBuilder();

        for (int J = 0; J < start.length; J++) {
            // Every alphabet position is compared, so the inner loop appends once for each
            // position that matches the current character.
            for (int I = 0; I < alpha.length; I++) {
                if (start[J] == alpha[I]) {
                    // An index past the end wraps by the remainder. With alphabet "ABC" and step
                    // 1, 'C' at index 2 gives 3, and 3 % 3 = 0 yields 'A'. The modulo also covers
                    // steps larger than the alphabet.
                    if ((I + stepo) >= alpha.length) {
                        finaleString.append(alpha[(I + stepo) % alpha.length]);
                    } else {
                        finaleString.append(alpha[(I + stepo)]);
                    }
                }

            }
        }
        String fin = finaleString.toString();
        return fin;

    }

    // Encrypts the text with every possible step, one numbered line per step
    public static String crypto(String one, String alpho) {
        String one2 = one.toUpperCase();
        String alpho2 = alpho.toUpperCase();

        char[] alpha = alpho2.toCharArray();

        char[] start = one2.toCharArray();

        StringBuilder finaleString = new StringBuilder();

        // Steps run from 0 to the alphabet length minus 1, because larger steps repeat these. For
        // "AB" with alphabet "ABC" the result is "0. AB\n1. BC\n2. CA\n", and step 0 reproduces
        // the upper-cased input.
        for (int stepo = 0; stepo < alpha.length; stepo++) {
            finaleString.append( stepo + ". ");

            for (int J = 0; J < start.length; J++) {
                for (int I = 0; I < alpha.length; I++) {
                    if (start[J] == alpha[I]) {
                        if ((I + stepo) >= alpha.length) {
                            finaleString.append(alpha[(I + stepo) % alpha.length]);
                        } else {
                            finaleString.append(alpha[(I + stepo)]);
                        }
                    }

                }
            }
            finaleString.append('\n');

        }
        String fin = finaleString.toString();
        return fin;

    }

    /**
     * Shifts each matched character back by stepo. For a non-negative step and an alphabet without
     * repeated characters, decrypto(crypto(t, a, s), a, s) gives t upper-cased, with characters
     * outside the alphabet removed.
     */
    public static String decrypto(String one, String alpho, int stepo) {
        String one2 = one.toUpperCase();
        String alpho2 = alpho.toUpperCase();

        char[] start = one2.toCharArray();

        char[] alpha = alpho2.toCharArray();

        StringBuilder finale = new StringBuilder();


        for (int J = 0; J < start.length; J++) {
            for (int I = 0; I < alpha.length; I++) {
                if (start[J] == alpha[I]) {
                    // A negative index wraps around: the step is taken modulo the alphabet length,
                    // then the length is added. For example, with "ABC" and step 1, 'A' at index 0
                    // becomes index (0 - 1 + 3) % 3 = 2, which is 'C'.
                    if ((I - stepo) < 0) {
                        finale.append(alpha[(I - stepo % alpha.length + alpha.length) % alpha.length]);
                    } else {
                        // Here I - stepo lies between 0 and I, so it can index the alphabet
                        // directly without wrapping.
                        finale.append(alpha[(I - stepo)]);
                    }
                }

            }
        }
        String fin = finale.toString();
        return fin;
    }


    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {

        /**
         * Each button listener reads the fields at click time through the final references
         * captured here, so it always uses the current text.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_main, container, false);

            final EditText first = ((EditText) rootView.findViewById(R.id.start));
            final EditText alph = ((EditText) rootView.findViewById(R.id.alph));
            final EditText step = (EditText) rootView.findViewById(R.id.step);
            final EditText finale = ((EditText) rootView.findViewById(R.id.finale));
            Button crypt = ((Button) rootView.findViewById(R.id.crypt));
            crypt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String StartString = first.getText().toString();
                    String Alphabets = alph.getText().toString();
                    String index = step.getText().toString();
                    // Integer.parseInt throws NumberFormatException when the step field is empty
                    // or not a whole number; the step field then shows an error instead.
                    int HowStep;
                    try {
                        HowStep = Integer.parseInt(index);
                    } catch (NumberFormatException e) {
                        step.setError(getString(R.string.errorStep));
                        return;
                    }
                    // An empty input is not passed to the cipher. Instead the error string is
                    // written into the input field itself, and that text is then used on the next
                    // click.
                    if (!StartString.equals("")) {
                        String fin = crypto(StartString, Alphabets, HowStep);
                        finale.setText(fin);
                    } else {
                        first.setText(R.string.error);
                    }
                }
            });
            Button decrypt = ((Button) rootView.findViewById(R.id.decrypt));
            decrypt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String StartString = first.getText().toString();
                    String Alphabets = alph.getText().toString();
                    String index = step.getText().toString();
                    int HowStep;
                    try {
                        HowStep = Integer.parseInt(index);
                    } catch (NumberFormatException e) {
                        step.setError(getString(R.string.errorStep));
                        return;
                    }
                    if (!StartString.equals(""))
                    {
                        String fin = decrypto(StartString, Alphabets, HowStep);
                        finale.setText(fin);
                    } else {
                        first.setText(R.string.error);
                    }
                }
            });
            // This button needs no step, so the step field is neither read nor validated here.
            Button hardcrypt= ((Button) rootView.findViewById(R.id.hard));
            hardcrypt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String StartString = first.getText().toString();
                    String Alphabets = alph.getText().toString();

                    if (!StartString.equals("")) {
                        String fin = crypto(StartString, Alphabets);
                        // The result travels to CaesarCypher under the extra key "fin", so reading
                        // it back requires that same key.
                        Intent hardcryptintent= new Intent (getActivity(), CaesarCypher.class);
                        hardcryptintent.putExtra("fin",fin);
                        startActivity(hardcryptintent); }
                    else {
                        first.setText(R.string.error);
                    }
                }
            });
            // Load the banner ad
            AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            return rootView;
        }
    }

}
