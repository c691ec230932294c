package com.garvitor.nflschedule;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

//REMOTE SERVER UPDATE FILES
@SuppressWarnings("deprecation")
public class TalkToServer extends AsyncTask<String,Integer,String> {
	
	// Must be set before execute(), because onPostExecute calls it without a null check.
	public AsyncResponse delegate = null;
	Activity act;
    ProgressDialog pd;
    private static final String thisact="NFLd TALKSERVER";
    private String typefile = "";
	
	public TalkToServer(Activity context) {
    	 act = context;
    }
	@Override
	protected void onPreExecute() {
		pd = null;
	   	super.onPreExecute();
	   	//DEBUG
	   	Log.d(thisact,"LOADING....from server");
	   	pd= new ProgressDialog(act, ProgressDialog.THEME_HOLO_DARK);
	   	pd.setTitle("Loading...");
	   	pd.setMessage("Please wait...");
	   	// The dialog can't be cancelled, so the user waits until onPostExecute dismisses it.
	   	pd.setCancelable(false);
	   	pd.show();
	}


	@Override
	protected String doInBackground(String... params) {
		String linedata="";
		String line="";
		// params[1] is read here for every type, so callers must always pass at least two values.
		Log.d(thisact,"loading the file " + params[0] + " with ID " + params[1]);
		typefile=params[0];
		
		String url = "";
		// The system property "datahost" can point the requests at another host.
		String host = System.getProperty("datahost", "https://www.datahost.example");
		// "updatefromserver" fetches the update file for the given ID. Any other type fetches the
		// patch number file.
		if (typefile.equals("updatefromserver")){
			url = host + "/apps/nfl/updates/" + params[1] + ".txt";
		} else {
			url = host + "/apps/nfl/patchnum.txt";	
		}
		Log.d(thisact,"trying to access:  " + url);
    	try
        {
    		Log.d(thisact,"about to try");
          
            URL theurl=new URL(url);
            //establishing Connection with the URL
            HttpURLConnection urlConnection = (HttpURLConnection) theurl.openConnection();
            // 60000 ms is a 60 second limit on connecting.
            urlConnection.setConnectTimeout(60000);
            //Buffering the input from the URL
            Log.d(thisact,"starting buffer");
            BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
           
            Log.d(thisact,"loading the file:  " + url);
            
            //Storing the data from buffer to linedata till there is no more data to display
            
            while((line=reader.readLine())!=null)
            {

            	//Appending the data to String linedata for future use
            	linedata+=line;
               
            }
           
            reader.close();
            
            //updates also append the stats file
            if (typefile.equals("updatefromserver")){
            	// The stats text is appended straight after the update text, with no separator
            	// between them.
            	url = host + "/apps/nfl/stats.txt";
	            theurl=new URL(url);
	            //establishing Connection with the URL
	            urlConnection = (HttpURLConnection) theurl.openConnection();
	            urlConnection.setConnectTimeout(60000);
	            Log.d(thisact,"buffering stats file");
	            reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
	           
	           
	            Log.d(thisact,"loading the stat file");
	            
	            while((line=reader.readLine())!=null)
	            {
	            	linedata+=line;
	               
	            }
	           
	            reader.close();
            }
            //Return the data from the background task
            return linedata;
        }
        //To Handle Malformed URLException
        catch(MalformedURLException e)
        {
        	Log.d(thisact, e.toString());
        }
        //To Handle IOException
        catch(IOException e)
        {
        	Log.d(thisact, e.toString());
        	linedata = "";
        }
        return linedata;
	}
	 

	
    @Override
    protected void onPostExecute(String output)
    {
    	super.onPostExecute(output);
    	// onPostExecute runs on the UI thread, so the dialog is closed here before the result goes
    	// to the delegate.
    	pd.dismiss();
    	Log.d(thisact, "WORK DONE for " + typefile + ", SEND HOME to process!!");
    	Log.d(thisact, "this is the output: " + output);
    	delegate.processFinish(output);
    }

  }
