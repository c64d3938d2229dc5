package control;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**Classe che fornisce i metodi di un gestore di prodotti in modo tale che i sottotipi siano liberi di
 * implementare metodi specifici personalizzati sulle esigenze dei singoli **/

public abstract class Gestore<T> implements IGestore<T> {
	
	/**struttura dati che contiene i prodotti presenti nel magazzino o nel negozio**/
	protected HashMap<Integer, T> prodotti;
		
	/**Costruttore di default della classe che può solo essere sfruttato in automatico dai sottoelementi ereditariamente
	 * Non può essere istanziato **/
	protected Gestore() {
		super();
		// Initial capacity of 30 only sizes the table; it does not cap how many products can be
		// stored.
		this.prodotti = new HashMap<Integer, T>(30);
	}
	
	@Override
	public T get(int key) {
		return prodotti.get(key);
	}
	
	@Override
	public Collection<T> getList() {
		// The returned collection is a live view of the map, so removing entries while iterating
		// it from outside would throw.
		return prodotti.values();
	}
	
	@Override
	public int assegnaCodice() {
		// Starts from the current count and walks upward to the first free key. Example: keys 0, 1
		// and 5 stored gives size 3, key 3 is free, so 3 is returned.
		int i = prodotti.values().size();
		
		while(prodotti.get(i) != null)
			i++;
		
		return i;
	}
	
	@Override
	public String toString() {
		String s = "";
		
		for(T object : getList()) {
			s += object.toString() + "\n";
		}
		
		return s;
		
	}
	
	@Override
	public void salva() {
        // The whole map is rewritten on every call, replacing the previous file contents.
        try (FileOutputStream fileOut = new FileOutputStream(this.daiPercorso());
           ObjectOutputStream out = new ObjectOutputStream(fileOut)) {
           out.writeObject(prodotti);
        } catch (Exception e) {
           throw new IllegalStateException("Salvataggio non riuscito: " + this.daiPercorso(), e);
        }
	}
	
	@Override
	public void carica(){
		File file = null;
		try {
			file = new File( this.daiPercorso());
			// A missing file leaves the empty map from the constructor, so the first run starts
			// with no products.
			if(!file.exists())
				return;
			// A file that cannot be read stops the loading with an exception, so no save can
			// overwrite it with an empty map.
			try (FileInputStream fileIn = new FileInputStream(file);
				ObjectInputStream in = new ObjectInputStream(fileIn)) {
				// The loaded map replaces the current one entirely; entries added before loading are
				// discarded.
				this.prodotti = (HashMap<Integer, T>) in.readObject();
			}
		}catch (IOException ioe) {
	        throw new IllegalStateException("File illeggibile: " + file, ioe);
		}catch (ClassNotFoundException cnfe) {
	        System.out.println("Classe non trovata!");
	        throw new IllegalStateException("File illeggibile: " + file, cnfe);
	     }catch (Exception e) {
	     		throw new IllegalStateException("File illeggibile: " + file, e);
	     }
		
	}
	
	@Override
	public abstract String daiPercorso();
	
	@Override
	public abstract ArrayList<T> cerca(String testo);

}
