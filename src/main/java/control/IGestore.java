package control;

import java.util.ArrayList;
import java.util.Collection;

/**Interfaccia di un generico tipo di gestore che possiede metodi condivisi tra tutti i suoi sottotipi**/

public interface IGestore<T> {
	
	/**Metodo che ricava l'oggetto T presente nella struttura dati associato al codice identificativo passato in input
	 * @param key codice identificativo dell'oggetto
	 * @return l'oggetto T associato
	 *  **/
	public T get(int key);
	
	/**Metodo che fornisce la collezione di oggetti della classe T che questo gestore controlla
	 * @return la collezione di oggetti
	 *  **/
	public Collection<T> getList();
	
	/**Metodo che assegna il codice ad un nuovo elemento nella struttura dati
	 * @return il codice da assegnare all'elemento
	 *  **/
	public int assegnaCodice();
	
	/**Metodo che ritorna la stringa rappresentativa degli oggetti presenti nella lista di oggetti salvati nel file
	 * Questa è l'implementazione della rappresentazione standard che viene utilizzata sfruttando il metodo toString di
	 * ogni oggetto contenuto nella lista di riferimento. Questo metodo può essere sovrascritto da ogni sottoelemento
	 * che intende implementare una rappresentazione più accurata
	 * @return la stringa rappresentativa
	 *  **/
	@Override
	public String toString();
	
	/**Metodo che salva nel file associato alla struttura dati la nuova struttura modificata
	 *  **/
	public void salva();
	
	/**Metodo che carica nella struttura dati appropriata i dati relativi ai file di riferimento
	 *  **/
	public void carica();
	
	/**Metodo che fornisce il percorso del file per il salvataggio/lettura dei dati
	 * @return il percorso del file apposito
	 *  **/
	public String daiPercorso();
	
	/**Metodo che effettua la ricerca in base al testo inserito dall'utente
	 * @param testo rappresentativo del modello ricercato
	 * @return l'arraylist dei modelli contenti testo
	 *  **/
	public ArrayList<T> cerca(String testo);

}
