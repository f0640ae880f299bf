/*
 * Runs on its own thread and checks isNetworkAvailable every 500 ms until a network is connected.
 * It then starts LoginTask, and that call runs exactly once per run.
 */
package com.evriza.www.service;

final class NetworkWaiter implements Runnable {

	final CheckLoginService service;

	NetworkWaiter(CheckLoginService service) {
		super();
		this.service = service;
	}

	public final void run() {
		while(!this.service.isNetworkAvailable( this.service.context )) 
        { 
            try { 
                Thread.sleep(500); 
            } catch (InterruptedException e) { 
                e.printStackTrace(); 
            } 
        }
		new LoginTask(this.service).execute(new Void[0]);
	}
}
